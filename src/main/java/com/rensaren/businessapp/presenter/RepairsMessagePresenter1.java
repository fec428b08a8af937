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
     * @param confirm
     * @param invoice
     * @param invoiceNumber
     * @param repairInfoId
     * @param servicePrice
     * @param useInvoice
     */
    void sureDingDan(String token, int confirm, String invoice, String invoiceNumber, int repairInfoId, int servicePrice, int useInvoice);

    /**
     * 平台停车第4步（点击“自己修”）
     * @param token
     * @param confirm
     * @param repairInfoId
     */
    void bySelf(String token, int confirm, int repairInfoId);
}
