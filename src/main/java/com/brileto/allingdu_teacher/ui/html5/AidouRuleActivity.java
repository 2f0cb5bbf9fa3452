package com.brileto.allingdu_teacher.ui.html5;

/**
 * 爱豆规则: a page that ships with the app, shown like the help centre's.
 */
public class AidouRuleActivity extends HelpCenterActivity {

    @Override
    protected String pageTitle() {
        return "爱豆规则";
    }

    @Override
    protected String pageUrl() {
        return "file:///android_asset/aidou_rule.html";
    }
}
