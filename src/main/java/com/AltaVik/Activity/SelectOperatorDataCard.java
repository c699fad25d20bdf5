package com.AltaVik.Activity;

import com.AltaVik.Beans.OperatorBean;
import com.AltaVik.Fragments.Data;

import java.util.List;

/**
 * Operator picker of the Data form.
 */
public class SelectOperatorDataCard extends SelectOperator {
    @Override
    protected List<OperatorBean> operators() {
        return Data.operatorlist;
    }

    @Override
    protected void pick(OperatorBean operator) {
        Data.operatorCode = operator.getOperatorCode();
        Data.operatorName = operator.getOperatorName();
    }
}
