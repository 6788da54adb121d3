/*
 * Stand-in for the WeBank face verification SDK (com.webank.facelight), not the real SDK: only the
 * members this app calls. There is no camera or face service here and its licence is refused, so
 * it answers as the SDK does when it cannot verify: a login failure or a failed result, never success.
 */
package com.webank.facelight.contants;

import java.io.Serializable;

public class WbFaceVerifyResult implements Serializable {
    private final WbFaceError error;

    /** A failed verification with the given error (the stand-in makes no other kind). */
    public WbFaceVerifyResult(WbFaceError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return false;
    }

    public String getSign() {
        return null;
    }

    public String getLiveRate() {
        return null;
    }

    public String getSimilarity() {
        return null;
    }

    public String getUserImageString() {
        return null;
    }

    public WbFaceError getError() {
        return error;
    }
}
