/*
 * Common base of the response beans: a numeric result code and the error text strError, which
 * callers check themselves after parsing.
 */
package com.rensaren.businessapp.model;

import java.io.Serializable;

public class LzyResponse implements Serializable {
    public int result;
    public String strError;

    public int getResult() {
        return result;
    }

    public String getStrError() {
        return strError;
    }
}
