// Stand-in for UMP's FormError: the stand-in form never fails, so none is ever made.
package com.google.android.ump;

public interface FormError {
    int getErrorCode();

    String getMessage();
}
