/*
 * Response bean for a withdrawal record that adds status, account holder, bank, bank info id,
 * amount and account to the inherited result and strError.
 */
package com.rensaren.businessapp.model;

public class TiXianBean extends LzyResponse {
    /**
     * Unset int fields read as 0 and strings as null.
     */
    private int cashStatus;   //提现状态
    private String accountHolder;  //提现人
    private String bank;          //银行卡种类
    private int bankInfoId;    //银行卡提现ID
    /**
     * cash is an int here while EarningsBean keeps amounts as doubles, so values move between them
     * only through an explicit conversion.
     */
    private int cash;           //金额
    private String cashAccount; // 提现账号

    public int getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(int cashStatus) {
        this.cashStatus = cashStatus;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public int getBankInfoId() {
        return bankInfoId;
    }

    public void setBankInfoId(int bankInfoId) {
        this.bankInfoId = bankInfoId;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public String getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(String cashAccount) {
        this.cashAccount = cashAccount;
    }
}
