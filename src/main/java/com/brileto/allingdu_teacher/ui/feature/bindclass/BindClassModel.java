/*
 * Model for the bind-class screen; it declares no members of its own.
 */
package com.brileto.allingdu_teacher.ui.feature.bindclass;

public class BindClassModel implements BindClassContract.Model {

}
