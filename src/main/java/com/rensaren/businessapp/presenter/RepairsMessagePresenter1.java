package com.rensaren.businessapp.presenter;

/**
 * Covers steps two to four of the platform parking flow; step one is requestData in
 * RepairsPresenter.
 */
public interface RepairsMessagePresenter1 extends BasePresenter{
    /**
     * 平台停车第2步查看有消息结果）
     * @param Token
     * @param repairInfoid
     */
    void RequestData(String Token, int repairInfoid);

    /**
     * 平台停车第3步（点击“确定修理”）
     * @param token
     * @param usterId
     * @param invoice
     * @param invoiceContent
     * @param repairInfoId
     * @param servicePrice
     * @param useFreeMaintenance
     */
    void sureDingDan(String token, int usterId, String invoice, String invoiceContent, int repairInfoId, int servicePrice, int useFreeMaintenance);

    /**
     * 平台停车第4步（点击“自己修”）
     * @param token
     * @param orderId
     * @param chooseTruckRepair
     */
    void bySelf(String token, int orderId, int chooseTruckRepair);
}
