/*
 * Stand-in for the WeBank OCR SDK (com.webank.mbank.ocr), not the real SDK: only the members this
 * app calls. There is no card scanner or OCR service here, so it answers as the SDK does when it
 * cannot log in: onLoginFailed, never a recognised card.
 */
package com.webank.mbank.ocr.net;

public class EXIDCardResult {
    public String name;
    public String cardNum;
    public String frontFullImageSrc;
    public String backFullImageSrc;

    @Override
    public String toString() {
        return "EXIDCardResult{name='" + name + "', cardNum='" + cardNum + "', frontFullImageSrc='"
                + frontFullImageSrc + "', backFullImageSrc='" + backFullImageSrc + "'}";
    }
}
