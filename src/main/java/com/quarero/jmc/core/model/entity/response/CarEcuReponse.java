/*
 * Response carrying a map from string keys to lists of Ecu entries under diagnosisEcuShowItems.
 */
package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.Ecu;

import java.util.List;
import java.util.Map;

public class CarEcuReponse extends BaseResponse {
    /**
     * The getter returns and the setter stores the same map reference, so edits made through
     * either are seen by the holder.
     */
    private Map<String, List<Ecu>> diagnosisEcuShowItems;

    public Map<String, List<Ecu>> getDiagnosisEcuShowItems() {
        return diagnosisEcuShowItems;
    }

    public void setDiagnosisEcuShowItems(Map<String, List<Ecu>> diagnosisEcuShowItems) {
        this.diagnosisEcuShowItems = diagnosisEcuShowItems;
    }
}
