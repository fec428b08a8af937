/*
 * Serializable reply carrying only a result code and error text, and toLzyResponse copies both
 * into a new LzyResponse.
 */
package com.rensaren.businessapp.model;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public int result;
    public String strError;

    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.result = result;
        lzyResponse.strError = strError;
        return lzyResponse;
    }
}
