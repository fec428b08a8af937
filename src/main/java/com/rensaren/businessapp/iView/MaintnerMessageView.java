/*
 * Declares no callbacks of its own beyond those inherited from BaseView.
 */
package com.rensaren.businessapp.iView;

public interface MaintnerMessageView extends BaseView {
}
