/*
 * A Serializable data holder for one diagnosis result, so it can be carried in an intent. The
 * outer object exposes only getters. Each EcuData can be changed through setters, and Dtc is
 * read-only. Nothing in these classes checks the score range, or that diagnosis agrees with the
 * fault list.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One self-diagnosis snapshot of a vehicle: its score (0 to 100), its time and the state of each
 * ECU with the fault codes it reports.
 */
public class EcuStatusVal implements Serializable {
    /**
     * Kept exactly as received; nothing clamps it to 0 to 100.
     */
    private int score;
    private long time;
    private List<EcuData> ecuDatas;

    public int getScore() {
        return score;
    }

    public long getTime() {
        return time;
    }

    public List<EcuData> getEcuDatas() {
        return ecuDatas;
    }

    public static class EcuData implements Serializable {
        private int ecuCode;
        private String ecuNmaeCn;
        /**
         * True when the ECU reports faults.
         */
        private boolean diagnosis;
        /**
         * An int rather than a boolean. This class defines no meaning for its values and returns
         * whatever was stored.
         */
        private int isChecked;
        /**
         * Stays null unless it is set. Callers should handle a null or empty list, since nothing
         * here ties it to diagnosis.
         */
        private List<Dtc> dtcs;

        public int getEcuCode() {
            return ecuCode;
        }

        public void setEcuCode(int ecuCode) {
            this.ecuCode = ecuCode;
        }

        public String getEcuNmaeCn() {
            return ecuNmaeCn;
        }

        public void setEcuNmaeCn(String ecuNmaeCn) {
            this.ecuNmaeCn = ecuNmaeCn;
        }

        public boolean isDiagnosis() {
            return diagnosis;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }

        public List<Dtc> getDtcs() {
            return dtcs;
        }

        public void setDtcs(List<Dtc> dtcs) {
            this.dtcs = dtcs;
        }

        /**
         * One fault code and its description.
         */
        public static class Dtc implements Serializable {
            private String code;
            private String desc;

            public String getCode() {
                return code;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
