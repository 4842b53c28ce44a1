/*
 * Holds two serializable lists: form field entries and users to choose from. Each SelectUser can
 * be shown in a selection list through the BaseSelectT methods.
 */
package com.vellevex.project.bean;

import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT;

import java.io.Serializable;
import java.util.List;

public class ConfirmFlowRspBean implements Serializable {
    public List<ApprovalWidgetRsp.Field> flowData;
    public List<SelectUser> selectUser;

    public static class SelectUser implements Serializable, BaseSelectT {
        public String Name;
        public String UserId;
        public String Alias;
        public String Dept;

        @Override
        public String name() {
            // Joins the three fields with two spaces between each, so Name "A", Alias "B" and Dept
            // "C" give "A  B  C"; a null field appears as the text null.
            return Name + "  " + Alias + "  " + Dept;
        }

        @Override
        public boolean select() {
            // Always false, so every user reports itself as unselected.
            return false;
        }

        public String simpleName() {
            return Name + "  " + Alias + "  " + Dept;
        }

        @Override
        public String rightText() {
            return "";
        }

        @Override
        public String defaultName() {
            return "name";
        }

        @Override
        public String defaultRightText() {
            return "";
        }
    }
}
