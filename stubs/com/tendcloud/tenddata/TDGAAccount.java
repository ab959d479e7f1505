/* Stand-in for the analytics SDK's account (not to be had here): TalkingDataGA keeps what it is told. */
package com.tendcloud.tenddata;

public class TDGAAccount {

    public enum AccountType {
        ANONYMOUS
    }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        TalkingDataGA.record("account " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        TalkingDataGA.record("account " + accountId + " type " + type);
    }

    public void setLevel(int level) {
        TalkingDataGA.record("account " + accountId + " level " + level);
    }
}
