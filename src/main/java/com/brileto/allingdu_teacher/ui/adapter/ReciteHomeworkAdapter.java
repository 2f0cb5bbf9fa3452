/*
 * Declares an empty class with no fields or methods.
 */
package com.brileto.allingdu_teacher.ui.adapter;

public class ReciteHomeworkAdapter {
}
