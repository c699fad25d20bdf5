package com.AltaVik.Activity;

import com.AltaVik.Beans.OperatorBean;
import com.AltaVik.Fragments.DTH;

import java.util.List;

/**
 * Operator picker of the DTH form.
 */
public class SelectOperatorDTH extends SelectOperator {
    @Override
    protected List<OperatorBean> operators() {
        return DTH.operatorlist;
    }

    @Override
    protected void pick(OperatorBean operator) {
        DTH.operatorCode = operator.getOperatorCode();
        DTH.operatorName = operator.getOperatorName();
    }
}
