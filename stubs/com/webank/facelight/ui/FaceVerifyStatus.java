/*
 * Stand-in for the WeBank face verification SDK (com.webank.facelight), not the real SDK: only the
 * members this app calls. There is no camera or face service here and its licence is refused, so
 * it answers as the SDK does when it cannot verify: a login failure or a failed result, never success.
 */
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public enum Mode {
        ACT
    }
}
