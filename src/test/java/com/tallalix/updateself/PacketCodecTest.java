package com.tallalix.updateself;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.tallalix.updateself.helper.predefined.DESUtils;
import com.tallalix.updateself.util.ZipUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class PacketCodecTest {

    @Test
    public void packedRequestComesBackWhole() throws Exception {
        byte[] body = "{\"pkg\":\"com.tallalix.launcher\",\"ver\":3}".getBytes(StandardCharsets.UTF_8);
        byte[] key = "12345678".getBytes(StandardCharsets.UTF_8);
        byte[] packed = DESUtils.encrypt(ZipUtil.compress(body), key);
        assertFalse(Arrays.equals(body, packed));
        assertArrayEquals(body, ZipUtil.uncompress(DESUtils.decrypt(packed, key)));
    }
}
