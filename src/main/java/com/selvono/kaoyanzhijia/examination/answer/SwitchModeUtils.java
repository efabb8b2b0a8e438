/*
 * Records the paper type in the AnswerModeConfig singleton, then maps that type to the answer mode
 * carried by a new AnswerParm.
 */
package com.selvono.kaoyanzhijia.examination.answer;

import com.selvono.kaoyanzhijia.examination.data.entity.AnswerParm;

public class SwitchModeUtils {

    //根据试卷类型确定答题模式
    public static AnswerParm getParm(int paperType, int switchMode) {
        AnswerModeConfig.getInstance().setPaperType(paperType);
        AnswerParm parm = new AnswerParm();
        // Types 1 to 3 give mode 5 and type 4 gives mode 0. Type 5 gives 0 when switchMode is 1
        // and 1 otherwise, so type 5 with switchMode 2 gives 1. Any other type leaves the mode
        // unset.
        switch (paperType) {
            case 1:
            case 2:
            case 3:
                parm.setMode(5);
                break;
            case 4:
                parm.setMode(0);
                break;
            case 5:
                parm.setMode(switchMode == 1 ? 0 : 1);
                break;
        }
        return parm;
    }
}
