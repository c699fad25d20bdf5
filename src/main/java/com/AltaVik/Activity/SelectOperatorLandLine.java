package com.AltaVik.Activity;

import com.AltaVik.Beans.OperatorBean;
import com.AltaVik.Fragments.LandLine;

import java.util.List;

/**
 * Operator picker of the LandLine form.
 */
public class SelectOperatorLandLine extends SelectOperator {
    @Override
    protected List<OperatorBean> operators() {
        return LandLine.operatorlist;
    }

    @Override
    protected void pick(OperatorBean operator) {
        LandLine.operatorCode = operator.getOperatorCode();
        LandLine.operatorName = operator.getOperatorName();
    }
}
