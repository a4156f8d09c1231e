/*
 * Holds the header values of a packed request, filled one by one through setters and read back
 * only through toString. The field names, their order and their decimal printing in toString are
 * therefore part of the head text. Renaming a field or reordering the text changes what is sent.
 */
package com.tallalix.updateself.helper.predefined;

/**
 * The protocol header of a packed request (see PacketPolicies.getProtocolHeader). Its toString is
 * the "head" string of the packet.
 */
public class Header {
    /**
     * The Java types fix the ranges: basicVer and type are bytes (-128 to 127), reserved a short,
     * the transactions longs; all are printed in decimal.
     */
    private byte basicVer;
    private int length;
    private byte type;
    private short reserved;
    private long firstTransaction;
    private long secondTransaction;
    private int messageCode;

    public Header() {
    }

    public void setBasicVer(byte basicVer) {
        this.basicVer = basicVer;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setReserved(short reserved) {
        this.reserved = reserved;
    }

    public void setFirstTransaction(long firstTransaction) {
        this.firstTransaction = firstTransaction;
    }

    public void setSecondTransaction(long secondTransaction) {
        this.secondTransaction = secondTransaction;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    @Override
    public String toString() {
        return "Header [basicVer=" + basicVer + ", length=" + length + ", type=" + type
                + ", reserved=" + reserved + ", firstTransaction=" + firstTransaction
                + ", secondTransaction=" + secondTransaction + ", messageCode=" + messageCode + "]";
    }
}
