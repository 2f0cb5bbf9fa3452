/*
 * Request to change a duty: the token, the old duty id, and the new duty's id and name, all stored
 * as given.
 */
package com.brileto.allingdu_teacher.bean;

/*
 * 更换职务请求
 */
public class UpdateDutyBean {
    public String token;
    public String oldDutiesId;
    public String newDutiesId;
    public String newDutiesName;

    public UpdateDutyBean(String token, String oldDutiesId, String newDutiesId, String newDutiesName) {
        this.token = token;
        this.oldDutiesId = oldDutiesId;
        this.newDutiesId = newDutiesId;
        this.newDutiesName = newDutiesName;
    }
}
