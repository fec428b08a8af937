/*
 * Login response: the shared result fields plus a token string.
 */
package com.rensaren.businessapp.model;

public class LoginBean extends LzyResponse {
    public String token;
}
