/*
 * Read-only response model split into a balance part and an energy part, each a nested class
 * filled by field name from snake_case keys.
 */
package com.gardavex.KEUFWJUZKIO.bean;

public class BalanceInfoBean {
    private BalanceBean balance;
    private EnergyBean energy;

    public BalanceBean getBalance() {
        return balance;
    }

    public EnergyBean getEnergy() {
        return energy;
    }

    /**
     * Amounts are kept as strings exactly as received, so callers must parse them before doing
     * arithmetic.
     */
    public static class BalanceBean {
        private String money;
        private String day_money;

        public String getMoney() {
            return money;
        }

        public String getDay_money() {
            return day_money;
        }
    }

    /**
     * All six energy figures are strings too; a key missing from the response leaves its getter
     * returning null.
     */
    public static class EnergyBean {
        private String user_energy;
        private String user_junior_energy;
        private String team_rich_energy;
        private String number;
        private String millionaire_energy;
        private String small_rich_energy;

        public String getUser_energy() {
            return user_energy;
        }

        public String getUser_junior_energy() {
            return user_junior_energy;
        }

        public String getTeam_rich_energy() {
            return team_rich_energy;
        }

        public String getNumber() {
            return number;
        }

        public String getMillionaire_energy() {
            return millionaire_energy;
        }

        public String getSmall_rich_energy() {
            return small_rich_energy;
        }
    }
}
