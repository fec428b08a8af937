/*
 * Wires the repair-detail layout into a RepairsMessageActivity1. bind finds each view by id in
 * source, casts it to the type of the matching field and stores it there, then sets debouncing
 * click listeners that call the activity's handler methods. unbind sets the same twenty view
 * fields back to null and leaves the listeners on the views. findRequiredView throws when an id is
 * absent, so every id listed here must exist in the layout bound with this activity.
 */
package com.rensaren.businessapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rensaren.businessapp.R;

/**
 * The bound T lets bind and unbind reach the activity's package-private fields and handler methods
 * directly.
 */
public class RepairsMessageActivity1$$ViewBinder<T extends com.rensaren.businessapp.ui.RepairsMessageActivity1> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.repair_message_status, "field 'repair_message_status'");
        // castView casts to the declared type of the target field; a view of another type fails
        // here, and the quoted text names the field in that error.
        target.repair_message_status = finder.castView(view, R.id.repair_message_status, "field 'repair_message_status'");
        view = finder.findRequiredView(source, R.id.repair_danhao, "field 'repair_danhao'");
        target.repair_danhao = finder.castView(view, R.id.repair_danhao, "field 'repair_danhao'");
        view = finder.findRequiredView(source, R.id.detail_price, "field 'detail_price'");
        target.detail_price = finder.castView(view, R.id.detail_price, "field 'detail_price'");
        view = finder.findRequiredView(source, R.id.detail_parking_name, "field 'parking_name'");
        // The id detail_parking_name feeds the field parking_name; the description text follows
        // the field name, not the id.
        target.parking_name = finder.castView(view, R.id.detail_parking_name, "field 'parking_name'");
        view = finder.findRequiredView(source, R.id.detail_type, "field 'detail_type'");
        target.detail_type = finder.castView(view, R.id.detail_type, "field 'detail_type'");
        view = finder.findRequiredView(source, R.id.gz_desc, "field 'gz_desc'");
        target.gz_desc = finder.castView(view, R.id.gz_desc, "field 'gz_desc'");
        view = finder.findRequiredView(source, R.id.jiejue_desc, "field 'jiejue_desc'");
        target.jiejue_desc = finder.castView(view, R.id.jiejue_desc, "field 'jiejue_desc'");
        view = finder.findRequiredView(source, R.id.message_recycler, "field 'mRecyclerView'");
        // message_recycler must be an LRecyclerView, the type of mRecyclerView.
        target.mRecyclerView = finder.castView(view, R.id.message_recycler, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
        target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");

        view = finder.findRequiredView(source, R.id.tv_normal_piao, "field 'tv_normal_piao'");
        target.tv_normal_piao = finder.castView(view, R.id.tv_normal_piao, "field 'tv_normal_piao'");

        view = finder.findRequiredView(source, R.id.tv_zengzhi_piao, "field 'tv_zengzhi_piao'");
        target.tv_zengzhi_piao = finder.castView(view, R.id.tv_zengzhi_piao, "field 'tv_zengzhi_piao'");

        view = finder.findRequiredView(source, R.id.ll_piaoju, "field 'll_piaoju'");
        target.ll_piaoju = finder.castView(view, R.id.ll_piaoju, "field 'll_piaoju'");

        view = finder.findRequiredView(source, R.id.iv_judge, "field 'iv_judge'");
        target.iv_judge = finder.castView(view, R.id.iv_judge, "field 'iv_judge'");

        view = finder.findRequiredView(source, R.id.sui_hao, "field 'suihao'");
        target.suihao = finder.castView(view, R.id.sui_hao, "field 'suihao'");

        view = finder.findRequiredView(source, R.id.tai_tou, "field 'tai_tou'");
        target.tai_tou = finder.castView(view, R.id.tai_tou, "field 'tai_tou'");

        view = finder.findRequiredView(source, R.id.iv_normal, "field 'iv_normal'");
        target.iv_normal = finder.castView(view, R.id.iv_normal, "field 'iv_normal'");

        view = finder.findRequiredView(source, R.id.repair_image, "field 'mImg1'");
        // repair_image becomes mImg1 and repair_img2 becomes mImg2, the pair the activity uses for
        // its image zoom.
        target.mImg1 = finder.castView(view, R.id.repair_image, "field 'mImg1'");

        view = finder.findRequiredView(source, R.id.repair_img2, "field 'mImg2'");
        target.mImg2 = finder.castView(view, R.id.repair_img2, "field 'mImg2'");

        view = finder.findRequiredView(source, R.id.iv_zengzhi, "field 'iv_zengzhi'");
        target.iv_zengzhi = finder.castView(view, R.id.iv_zengzhi, "field 'iv_zengzhi'");

        view = finder.findRequiredView(source, R.id.chulifangshi, "field 'chulifangshi'");
        target.chulifangshi = finder.castView(view, R.id.chulifangshi, "field 'chulifangshi'");

        // ll_judge is looked up only to take a listener; no field keeps it, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.ll_judge, "method 'setisJudege'");
        // DebouncingOnClickListener ignores a further click until the first has been handled, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setisJudege();
            }
        });
        // normal_piao is a different id from tv_normal_piao and iv_normal; only its click is
        // wired.
        view = finder.findRequiredView(source, R.id.normal_piao, "method 'setNormal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setNormal();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_zengzhi, "method 'setzengzhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setzengzhi();
            }
        });
        // bt_sure calls sureButton, which sends the confirm request, so the debounce keeps a
        // double tap from sending it twice.
        view = finder.findRequiredView(source, R.id.bt_sure, "method 'sureButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sureButton();
            }
        });
        // bt_selfe calls mySelfe, the other way to act on the repair.
        view = finder.findRequiredView(source, R.id.bt_selfe, "method 'mySelfe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mySelfe();
            }
        });

    }

    /**
     * After unbind the handler methods must not run, since the listeners stay attached and the
     * handlers dereference the fields cleared here.
     */
    @Override
    public void unbind(T target) {
        target.repair_message_status = null;
        target.repair_danhao = null;
        target.detail_price = null;
        target.parking_name = null;
        target.detail_type = null;
        target.gz_desc = null;
        target.jiejue_desc = null;
        target.mRecyclerView = null;
        target.ll_price = null;
        target.tv_normal_piao = null;
        target.tv_zengzhi_piao = null;
        target.ll_piaoju = null;
        target.iv_judge = null;
        target.suihao = null;
        target.tai_tou = null;
        target.iv_normal = null;
        target.mImg1 = null;
        target.mImg2 = null;
        target.iv_zengzhi = null;
        target.chulifangshi = null;
    }
}
