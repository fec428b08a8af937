/*
 * Response carrying only the shared result and strError fields.
 */
package com.rensaren.businessapp.model;

public class BankCardBean extends LzyResponse {
}
