/*
 * Parses the raw Alipay result string into three fields: the constructor splits it on ";", picks
 * the field for each part by its key prefix and lets valueOf cut out the value, while toString
 * puts the same shape back together.
 */
package com.brileto.allingdu_teacher.alipay;

import android.text.TextUtils;

/**
 * Parses the Alipay result string "resultStatus={9000};memo={...};result={...}".
 * resultStatus 9000 means paid; result holds the JSON answer with the trade number.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // Null or empty input leaves all three fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus has to be tested before result, because "resultStatus" also starts with
            // "result" and would otherwise land in the result field.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * Returns the text between "key={" and the last "}" of the part; for "resultStatus={9000}" the
     * prefix is 14 characters long and the "}" sits at index 18, so substring(14, 18) gives
     * "9000".
     */
    private String valueOf(String part, String key) {
        String prefix = key + "={";
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
