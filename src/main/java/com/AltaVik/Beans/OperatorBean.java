package com.AltaVik.Beans;

/**
 * One operator of the API's "optrs" list.
 */
public class OperatorBean {
    private final String operatorCode;
    private final String operatorName;
    private final String serviceTypeId;
    private final String opcname;

    public OperatorBean(String operatorCode, String operatorName, String serviceTypeId, String opcname) {
        this.operatorCode = operatorCode;
        this.operatorName = operatorName;
        this.serviceTypeId = serviceTypeId;
        this.opcname = opcname;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
