// Stand-in for CircleDialog's (com.mylhyl.circledialog, not served here) hook that adjusts the dialog settings.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
