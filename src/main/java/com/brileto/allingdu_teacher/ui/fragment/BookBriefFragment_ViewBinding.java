/*
 * Connects BookBriefFragment's seven annotated TextView fields to views in the inflated source and
 * later clears them. The constructor looks up each view by id and casts it to TextView. unbind
 * nulls every field and then drops the target, so a second unbind throws.
 */
package com.brileto.allingdu_teacher.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.allingdu_teacher.R;

public class BookBriefFragment_ViewBinding<T extends BookBriefFragment> implements Unbinder {
  protected T target;

  public BookBriefFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or is not a TextView; the
    // quoted description names the field in that error.
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_pagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tv_pagenum'", TextView.class);
    target.tv_learnnum = Utils.findRequiredViewAsType(source, R.id.tv_learnnum, "field 'tv_learnnum'", TextView.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    target.tv_isbn = Utils.findRequiredViewAsType(source, R.id.tv_isbn, "field 'tv_isbn'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target once into a local so that the check and the clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_author = null;
    target.tv_grade = null;
    target.tv_pagenum = null;
    target.tv_learnnum = null;
    target.tv_publish = null;
    target.tv_isbn = null;
    target.tv_description = null;

    // Nulling target marks the binding as released, which makes the check above throw on a
    // repeated call.
    this.target = null;
  }
}
