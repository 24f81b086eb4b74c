/*
 * Result bean holding two lists of ClassifyChildType, male_classify and female_classify; each
 * setter stores the given list reference and each getter returns it without copying.
 */
package com.lornero.tanyue.bean.result;

import com.lornero.tanyue.bean.ClassifyChildType;

import java.util.List;

public class ClassifyResult {

    /**
     * Both lists are null until set, so code reading them must handle null as well as empty lists.
     */
    List<ClassifyChildType> male_classify;
    List<ClassifyChildType> female_classify;

    public List<ClassifyChildType> getMale_classify() {
        return male_classify;
    }

    public void setMale_classify(List<ClassifyChildType> male_classify) {
        this.male_classify = male_classify;
    }

    public List<ClassifyChildType> getFemale_classify() {
        return female_classify;
    }

    public void setFemale_classify(List<ClassifyChildType> female_classify) {
        this.female_classify = female_classify;
    }
}
