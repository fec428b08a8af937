/*
 * Response bean for an earnings summary that adds four money amounts and three status flags to the
 * inherited result and strError, each a plain field with a getter and setter.
 */
package com.rensaren.businessapp.model;

public class EarningsBean extends LzyResponse{
    /**
     * Amounts are doubles stored as set, and nothing here keeps cash, cashPaid, balance and
     * totalCash consistent with each other.
     */
    private double cash;
    private double cashPaid;
    private double balance;
    private double totalCash;
    /**
     * Status values are plain ints with no checked range, and unset fields read as 0.
     */
    private int bindAlipayStatus;
    private int bindBankStatus;
    private int cashStatus;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getBindAlipayStatus() {
        return bindAlipayStatus;
    }

    public void setBindAlipayStatus(int bindAlipayStatus) {
        this.bindAlipayStatus = bindAlipayStatus;
    }

    public int getBindBankStatus() {
        return bindBankStatus;
    }

    public void setBindBankStatus(int bindBankStatus) {
        this.bindBankStatus = bindBankStatus;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public double getCashPaid() {
        return cashPaid;
    }

    public void setCashPaid(double cashPaid) {
        this.cashPaid = cashPaid;
    }

    public int getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(int cashStatus) {
        this.cashStatus = cashStatus;
    }

    public double getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(double totalCash) {
        this.totalCash = totalCash;
    }
}
