/*
 * Reads device identity values from system properties and from low-level sources. getChipId tries
 * three sources in order: a proc entry, a SoC serial file and an efuse dump, and it keeps the
 * first non-empty result. Property lookups use reflection on the hidden
 * android.os.SystemProperties class, and getSystemProperty caches the resolved get method in a
 * static field. From Android P on, both property reads and the proc read take different paths than
 * on older versions. The readers turn command output into hex or formatted text, and they fall
 * back to empty or raw text when a step fails.
 */
package com.fenvezo.union.util;

import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OTAUtils {

    /**
     * Set by the first successful resolve in getSystemProperty and reused after that. While it
     * stays null, the lookup is retried on each call.
     */
    private static Method systemPropertiesGet = null;

    /**
     * On P and later the read goes through queryFttService. Earlier versions run cat directly,
     * hex-encode the raw bytes, and return empty on a nonzero exit code.
     */
    private static String readProcRid() {
        String rid = "";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            rid = queryFttService("cat proc/rid");
        } else {
            InputStream inputStream = null;
            try {
                Process exec = Runtime.getRuntime().exec("cat proc/rid");
                if (exec.waitFor() != 0) {
                    return "";
                }
                inputStream = exec.getInputStream();
                // The buffer is sized from available() after the process has exited and is filled
                // with a single read.
                byte[] output = new byte[inputStream.available()];
                inputStream.read(output);
                rid = bytesToHex(output);
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                throw th;
            }
        }
        return rid;
    }

    private static String readSocSerial() {
        String serial = "";
        InputStream inputStream = null;
        try {
            Process exec = Runtime.getRuntime().exec("cat /sys/devices/soc0/serial_number");
            if (exec.waitFor() != 0) {
                return "";
            }
            inputStream = exec.getInputStream();
            byte[] output = new byte[inputStream.available()];
            inputStream.read(output);
            // Newlines are removed so that the number can be parsed.
            serial = new String(output, "UTF-8").replace("\n", "");
            // Converts the decimal serial to lowercase hex, e.g. "255" becomes "ff". If parsing
            // fails, the exception leaves serial holding the unconverted text.
            serial = Long.toHexString(Long.parseLong(serial));
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
        return serial;
    }

    /**
     * Returns null when the method can't be resolved or invoking it fails.
     * getReflectSystemPropertyValue turns that null into its default.
     */
    private static String getSystemProperty(String propName) {
        String line = null;
        if (systemPropertiesGet == null) {
            try {
                Class<?> spClass = Class.forName("android.os.SystemProperties");
                if (spClass != null) systemPropertiesGet = spClass.getMethod("get", String.class);
            } catch (ClassNotFoundException | NoSuchMethodException ex) {
            }
        }
        if (systemPropertiesGet != null) {
            try {
                line = (String) systemPropertiesGet.invoke(null, propName);
            } catch (IllegalArgumentException ex) {
                line = null;
            } catch (IllegalAccessException ex) {
                line = null;
            } catch (InvocationTargetException ex) {
                line = null;
            }
        }
        return line;
    }

    /**
     * An empty result from one source moves on to the next. The efuse step may return formatted
     * text, raw dump text or empty.
     */
    public static String getChipId() {
        String chipId = readProcRid();
        if (TextUtils.isEmpty(chipId)) {
            chipId = readSocSerial();
        }
        if (TextUtils.isEmpty(chipId)) {
            chipId = readEfuseChipId();
        }
        return chipId;
    }

    public static String getTallalixChannel() {
        return getProperties("ro.build.freemeos_channel_no");
    }

    public static String getTallalixCustomer() {
        return getProperties("ro.build.freemeos_customer_no");
    }

    public static String getTallalixModel() {
        // An empty or unset property falls back to Build.MODEL.
        String model = getProperties("ro.build.freemeos_customer_br");
        return TextUtils.isEmpty(model) ? Build.MODEL : model;
    }


    /**
     * Below P, it invokes SystemProperties.get on a new instance. From P on, it uses the cached
     * reflective lookup with an empty default. An exception or a null value gives an empty string.
     */
    public static String getProperties(String key) {
        Object value = null;
        String result = "";
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                Class propertiesClass = Class.forName("android.os.SystemProperties");
                Object properties = propertiesClass.newInstance();
                value = propertiesClass.getMethod("get", new Class[]{String.class}).invoke(properties, new String(key));
            } else {
                value = getReflectSystemPropertyValue(key, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (value != null) {
            result = value.toString();
        }
        return result;
    }

    /**
     * A null or empty lookup returns defaultValue, so an empty property can't be told apart from
     * an unset one.
     */
    public static String getReflectSystemPropertyValue(String key, String defaultValue) {
        String value = null;
        try {
            value = getSystemProperty(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    private static String readEfuseChipId() {
        String chipId = "";
        try {
            // The second dump path is tried only when the first one gives empty text.
            chipId = execCommand("cat sys/class/misc/sprd_efuse_otp/dump");
            if (TextUtils.isEmpty(chipId)) {
                chipId = execCommand("cat sys/class/misc/sprd_otp_ap_efuse/dump");
            }
            // At least two lines are needed. If either index or parse fails, the exception leaves
            // chipId holding the raw dump text.
            String[] lines = chipId.split("\n");
            String firstLine = lines[0];
            String secondLine = lines[1];
            // The first five characters of each line are dropped, and the rest is parsed as hex.
            firstLine = firstLine.substring(5);
            secondLine = secondLine.substring(5);
            long charBase = 48;
            long firstValue = Long.parseLong(firstLine, 16);
            long secondValue = Long.parseLong(secondLine, 16);
            // Bit fields of the two values become six characters, each offset by charBase,
            // followed by three zero-padded numbers of widths 2, 3 and 3.
            chipId = String.format("%s%s%s%s%s%s%02d%03d%03d", new Object[]{Character.valueOf((char) ((int) ((((firstValue & 16515072) >> 18) & 255) + charBase))), Character.valueOf((char) ((int) ((((firstValue & 258048) >> 12) & 255) + charBase))), Character.valueOf((char) ((int) ((((firstValue & 4032) >> 6) & 255) + charBase))), Character.valueOf((char) ((int) ((firstValue & 63) + charBase))), Character.valueOf((char) ((int) ((((secondValue & 2113929216) >> 25) & 255) + charBase))), Character.valueOf((char) ((int) ((((secondValue & 33030144) >> 19) & 255) + charBase))), Long.valueOf((secondValue & 507904) >> 14), Long.valueOf((secondValue & 16265) >> 7), Long.valueOf(secondValue & 127)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chipId;
    }

    /**
     * Keeps each output line that doesn't contain efuse and ends it with a newline. The text is
     * returned even when the exit code is nonzero or the wait is interrupted. Only an IOException
     * from exec or from reading propagates.
     */
    private static String execCommand(String command) throws IOException {
        BufferedReader bufferedReader;
        StringBuilder stringBuilder = new StringBuilder("");
        Process exec = Runtime.getRuntime().exec(command);
        bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                break;
            } else if (!readLine.contains("efuse")) {
                stringBuilder.append(readLine).append('\n');
            }
        }
        try {
            if (exec.waitFor() != 0) {
                System.err.println("exit value = " + exec.exitValue());
            }
            return stringBuilder.toString();
        } catch (InterruptedException e) {
            System.err.println(e);
        }
        return stringBuilder.toString();
    }

    /**
     * Gets a binder named FttService through the hidden ServiceManager and sends it the command
     * string with transaction code 3. The reply is read as a run of length-prefixed byte arrays,
     * and each one is hex-encoded and appended. A missing service, a false transact or any throw
     * returns what was built so far, possibly empty.
     */
    private static String queryFttService(String command) {
        IBinder serviceManager = null;
        try {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Object serviceManagerInstance = serviceManagerClass.newInstance();
            serviceManager = (IBinder) serviceManagerClass.getMethod("getService", String.class)
                    .invoke(serviceManagerInstance, new String("FttService"));
        } catch (Exception e) {
        }
        String result = "";
        if (serviceManager == null) {
            return "";
        }
        Parcel data = null;
        Parcel reply = null;
        try {
            data = Parcel.obtain();
            reply = Parcel.obtain();
            data.writeString(command);
            if (serviceManager.transact(3, data, reply, 0)) {
                while (reply.dataPosition() < reply.dataSize()) {
                    // Peeks at the length and then rewinds, so readByteArray can read its own
                    // length prefix.
                    int dataPosition = reply.dataPosition();
                    int length = reply.readInt();
                    reply.setDataPosition(dataPosition);
                    byte[] bytes = new byte[length];
                    // A zero length adds no hex and only consumes the prefix int.
                    if (length != 0) {
                        reply.readByteArray(bytes);
                    } else {
                        reply.readInt();
                    }
                    result = result + bytesToHex(bytes);
                }
            }
            // The parcels are nulled after recycling, so the cleanup below recycles only the
            // parcels that were left when transact or reading threw.
            data.recycle();
            data = null;
            reply.recycle();
            reply = null;
        } catch (Throwable th) {
        }
        if (data != null) {
            data.recycle();
        }
        if (reply != null) {
            reply.recycle();
        }
        return result;
    }

    /**
     * Each byte is masked to the range 0..255, zero-padded to two digits and upper-cased, e.g. the
     * bytes 10 and -1 give 0AFF.
     */
    private static String bytesToHex(byte[] bytes) {
        String hex = "";
        for (int i = 0; i < bytes.length; i++) {
            String toHexString = Integer.toHexString(bytes[i] & 255);
            if (toHexString.length() == 1) {
                hex = hex + "0" + toHexString;
            } else {
                hex = hex + toHexString;
            }
        }
        return hex.toUpperCase();
    }
}
