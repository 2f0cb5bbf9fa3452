/*
 * Welcome page response: a code and message wrap a Welcome that holds a greeting and a points
 * count, both as text.
 */
package com.brileto.allingdu_teacher.bean;

import java.io.Serializable;

/*
 *欢迎页面接口
 */
public class WelcomeBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public Welcome data;

    @Override
    public String toString() {
        return "WelcomeBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Welcome is an inner class and, unlike WelcomeBean, does not implement Serializable.
     */
    public class Welcome {
        public String integralCount;
        public String greetings;

        @Override
        public String toString() {
            return "Welcome{" +
                    "greetings='" + greetings + '\'' +
                    ", integralCount='" + integralCount + '\'' +
                    '}';
        }
    }
}
