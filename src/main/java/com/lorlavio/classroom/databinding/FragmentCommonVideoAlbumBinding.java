/*
 * Binds the fragment_common_video_album layout, whose root is a RelativeLayout, into typed fields
 * for the header, the cover and blurred image, the video list, the duration and title texts, the
 * VIP state and a bottom purchase area. inflate builds the view tree and passes it to bind, which
 * looks up each required child by id and hands the results to the private constructor. Five of the
 * children are included sub-layouts. For each of these, bind finds the container view and wraps it
 * with that sub-layout's own binding class, so the matching fields expose nested bindings rather
 * than views. Callers then read the public final fields and getRoot, and no other state is kept.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;
import com.lorlavio.classroom.widget.ORecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

/**
 * 公共-视频合集
 */
public final class FragmentCommonVideoAlbumBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot; bind requires this view to be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShadowLayout buyLeftView;

    /**
     * Nested binding over the view with id buy_right_1; buyRight2 uses the same binding type for a
     * second copy, and each one holds references into its own subtree.
     */
    @NonNull
    public final CourseBuyNowBinding buyRight1;

    @NonNull
    public final CourseBuyNowBinding buyRight2;

    @NonNull
    public final LinearLayoutCompat clBottomAction;

    @NonNull
    public final ConstraintLayout clBottomView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ConstraintLayout csPay;

    @NonNull
    public final ConstraintLayout csTitle;

    @NonNull
    public final ConstraintLayout csTop;

    @NonNull
    public final AppCompatImageView iconPay;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgTop;

    @NonNull
    public final ShapeableImageView imgVideoAlbumCover;

    @NonNull
    public final AppCompatImageView imgVideoBlur;

    @NonNull
    public final LinearLayoutCompat llDuration;

    @NonNull
    public final LinearLayoutCompat llVideoTop;

    /**
     * Like the other binding-typed fields, this is a nested binding over an included view, so its
     * children are reached through it rather than as fields of this class.
     */
    @NonNull
    public final PayAgreementLayoutBinding payAgreement;

    /**
     * The horizontal and vertical price layouts use different binding classes, and bind looks up
     * and wraps both, so both must exist in the layout.
     */
    @NonNull
    public final CoursePricesHorizontalLayoutBinding priceLeftViewH;

    @NonNull
    public final CoursePricesVerticalLayoutBinding priceLeftViewV;

    @NonNull
    public final ShadowLayout purchaseStatusStyle1;

    @NonNull
    public final LinearLayoutCompat purchaseStatusStyle2;

    @NonNull
    public final ORecyclerView rvVideoAlbum;

    @NonNull
    public final ShadowLayout slVipFree;

    @NonNull
    public final AppCompatTextView tvBuyMiddleView;

    @NonNull
    public final AppCompatTextView tvPayName;

    @NonNull
    public final AppCompatTextView tvVideoAlbumName;

    @NonNull
    public final AppCompatTextView tvVideoAll;

    @NonNull
    public final AppCompatTextView tvVideoDurationTitle;

    @NonNull
    public final AppCompatTextView tvVideoIntroduction;

    @NonNull
    public final AppCompatTextView tvVideoTitle;

    /**
     * Declared as a plain TextView, unlike the AppCompatTextView fields, so only TextView methods
     * are available on it without a cast.
     */
    @NonNull
    public final TextView tvVipState;

    /**
     * Private, with bind as its only caller; bind passes in nested bindings that are already built
     * for the five included layouts.
     */
    private FragmentCommonVideoAlbumBinding(@NonNull RelativeLayout rootView,
            @NonNull ShadowLayout buyLeftView, @NonNull CourseBuyNowBinding buyRight1,
            @NonNull CourseBuyNowBinding buyRight2, @NonNull LinearLayoutCompat clBottomAction,
            @NonNull ConstraintLayout clBottomView, @NonNull CoordinatorLayout coordinator,
            @NonNull ConstraintLayout csPay, @NonNull ConstraintLayout csTitle,
            @NonNull ConstraintLayout csTop, @NonNull AppCompatImageView iconPay,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgTop,
            @NonNull ShapeableImageView imgVideoAlbumCover, @NonNull AppCompatImageView imgVideoBlur,
            @NonNull LinearLayoutCompat llDuration, @NonNull LinearLayoutCompat llVideoTop,
            @NonNull PayAgreementLayoutBinding payAgreement,
            @NonNull CoursePricesHorizontalLayoutBinding priceLeftViewH,
            @NonNull CoursePricesVerticalLayoutBinding priceLeftViewV,
            @NonNull ShadowLayout purchaseStatusStyle1,
            @NonNull LinearLayoutCompat purchaseStatusStyle2, @NonNull ORecyclerView rvVideoAlbum,
            @NonNull ShadowLayout slVipFree, @NonNull AppCompatTextView tvBuyMiddleView,
            @NonNull AppCompatTextView tvPayName, @NonNull AppCompatTextView tvVideoAlbumName,
            @NonNull AppCompatTextView tvVideoAll,
            @NonNull AppCompatTextView tvVideoDurationTitle,
            @NonNull AppCompatTextView tvVideoIntroduction,
            @NonNull AppCompatTextView tvVideoTitle, @NonNull TextView tvVipState) {
        this.rootView = rootView;
        this.buyLeftView = buyLeftView;
        this.buyRight1 = buyRight1;
        this.buyRight2 = buyRight2;
        this.clBottomAction = clBottomAction;
        this.clBottomView = clBottomView;
        this.coordinator = coordinator;
        this.csPay = csPay;
        this.csTitle = csTitle;
        this.csTop = csTop;
        this.iconPay = iconPay;
        this.imgBack = imgBack;
        this.imgTop = imgTop;
        this.imgVideoAlbumCover = imgVideoAlbumCover;
        this.imgVideoBlur = imgVideoBlur;
        this.llDuration = llDuration;
        this.llVideoTop = llVideoTop;
        this.payAgreement = payAgreement;
        this.priceLeftViewH = priceLeftViewH;
        this.priceLeftViewV = priceLeftViewV;
        this.purchaseStatusStyle1 = purchaseStatusStyle1;
        this.purchaseStatusStyle2 = purchaseStatusStyle2;
        this.rvVideoAlbum = rvVideoAlbum;
        this.slVipFree = slVipFree;
        this.tvBuyMiddleView = tvBuyMiddleView;
        this.tvPayName = tvPayName;
        this.tvVideoAlbumName = tvVideoAlbumName;
        this.tvVideoAll = tvVideoAll;
        this.tvVideoDurationTitle = tvVideoDurationTitle;
        this.tvVideoIntroduction = tvVideoIntroduction;
        this.tvVideoTitle = tvVideoTitle;
        this.tvVipState = tvVipState;
    }

    /**
     * Returns the view that was passed to bind, which is the inflated layout root when the binding
     * came from inflate.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root, so the caller supplies
     * them when attaching the view.
     */
    @NonNull
    public static FragmentCommonVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build matching layout params for the root;
     * attachToParent true needs a non-null parent because addView is called on it.
     */
    @NonNull
    public static FragmentCommonVideoAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent, and leaves
        // attaching to the addView call below.
        View root = inflater.inflate(R.layout.fragment_common_video_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups and nested binding happen in bind, so a missing required view raises its
        // exception from there.
        return bind(root);
    }

    /**
     * Finds every required child under rootView in a fixed order, wraps the five included
     * sub-layouts in their own bindings, and returns a binding holding everything.
     */
    @NonNull
    public static FragmentCommonVideoAlbumBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The label lets any failed lookup jump to the error code; it shares the name missingId
        // with the local String below, which Java allows because labels have their own namespace.
        missingId: {
            // Example: if buy_left_view is found but buy_right_1 is not, the break leaves id equal
            // to R.id.buy_right_1, so the error names buy_right_1, and CourseBuyNowBinding.bind is
            // never called.
            id = R.id.buy_left_view;
            ShadowLayout buyLeftView = ViewBindings.findChildViewById(rootView, id);
            if (buyLeftView == null) {
                break missingId;
            }

            id = R.id.buy_right_1;
            // Looked up as a plain View because only the container is needed here; its children
            // are resolved by the nested binding built next.
            View buyRight1 = ViewBindings.findChildViewById(rootView, id);
            if (buyRight1 == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested bind always receives a non-null
            // view; it runs before any later id in this method is checked.
            CourseBuyNowBinding binding_buyRight1 = CourseBuyNowBinding.bind(buyRight1);

            id = R.id.buy_right_2;
            View buyRight2 = ViewBindings.findChildViewById(rootView, id);
            if (buyRight2 == null) {
                break missingId;
            }
            // The second copy is bound separately from buyRight1, so the two bindings point at
            // different subtrees even though they share a type.
            CourseBuyNowBinding binding_buyRight2 = CourseBuyNowBinding.bind(buyRight2);

            id = R.id.cl_bottom_action;
            LinearLayoutCompat clBottomAction = ViewBindings.findChildViewById(rootView, id);
            if (clBottomAction == null) {
                break missingId;
            }

            id = R.id.cl_bottom_view;
            ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
            if (clBottomView == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.cs_pay;
            ConstraintLayout csPay = ViewBindings.findChildViewById(rootView, id);
            if (csPay == null) {
                break missingId;
            }

            // cs_title and img_back are also used by the audio detail binding; R.id values are
            // app-wide, but this lookup is limited to the children of rootView, so only this
            // layout's view is found.
            id = R.id.cs_title;
            ConstraintLayout csTitle = ViewBindings.findChildViewById(rootView, id);
            if (csTitle == null) {
                break missingId;
            }

            id = R.id.cs_top;
            ConstraintLayout csTop = ViewBindings.findChildViewById(rootView, id);
            if (csTop == null) {
                break missingId;
            }

            id = R.id.icon_pay;
            AppCompatImageView iconPay = ViewBindings.findChildViewById(rootView, id);
            if (iconPay == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_top;
            AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
            if (imgTop == null) {
                break missingId;
            }

            id = R.id.img_video_album_cover;
            ShapeableImageView imgVideoAlbumCover = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoAlbumCover == null) {
                break missingId;
            }

            id = R.id.img_video_blur;
            AppCompatImageView imgVideoBlur = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoBlur == null) {
                break missingId;
            }

            id = R.id.ll_duration;
            LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
            if (llDuration == null) {
                break missingId;
            }

            id = R.id.ll_video_top;
            LinearLayoutCompat llVideoTop = ViewBindings.findChildViewById(rootView, id);
            if (llVideoTop == null) {
                break missingId;
            }

            // Found as a plain View and wrapped below, the same way as the buy_right views.
            id = R.id.pay_agreement;
            View payAgreement = ViewBindings.findChildViewById(rootView, id);
            if (payAgreement == null) {
                break missingId;
            }
            // Nested binding for the included view; its own children are reached through this
            // object.
            PayAgreementLayoutBinding binding_payAgreement = PayAgreementLayoutBinding.bind(payAgreement);

            id = R.id.price_left_view_h;
            View priceLeftViewH = ViewBindings.findChildViewById(rootView, id);
            if (priceLeftViewH == null) {
                break missingId;
            }
            // The horizontal price sub-layout has its own binding class, distinct from the
            // vertical one bound below.
            CoursePricesHorizontalLayoutBinding binding_priceLeftViewH = CoursePricesHorizontalLayoutBinding.bind(priceLeftViewH);

            id = R.id.price_left_view_v;
            View priceLeftViewV = ViewBindings.findChildViewById(rootView, id);
            if (priceLeftViewV == null) {
                break missingId;
            }
            // Both price bindings are built unconditionally, so removing either included view from
            // the layout makes bind throw for its id.
            CoursePricesVerticalLayoutBinding binding_priceLeftViewV = CoursePricesVerticalLayoutBinding.bind(priceLeftViewV);

            // The two purchase_status_style views have different container types, ShadowLayout and
            // LinearLayoutCompat, and the field types follow them.
            id = R.id.purchase_status_style_1;
            ShadowLayout purchaseStatusStyle1 = ViewBindings.findChildViewById(rootView, id);
            if (purchaseStatusStyle1 == null) {
                break missingId;
            }

            id = R.id.purchase_status_style_2;
            LinearLayoutCompat purchaseStatusStyle2 = ViewBindings.findChildViewById(rootView, id);
            if (purchaseStatusStyle2 == null) {
                break missingId;
            }

            id = R.id.rv_video_album;
            ORecyclerView rvVideoAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoAlbum == null) {
                break missingId;
            }

            id = R.id.sl_vip_free;
            ShadowLayout slVipFree = ViewBindings.findChildViewById(rootView, id);
            if (slVipFree == null) {
                break missingId;
            }

            id = R.id.tv_buy_middle_view;
            AppCompatTextView tvBuyMiddleView = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyMiddleView == null) {
                break missingId;
            }

            id = R.id.tv_pay_name;
            AppCompatTextView tvPayName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayName == null) {
                break missingId;
            }

            id = R.id.tv_video_album_name;
            AppCompatTextView tvVideoAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoAlbumName == null) {
                break missingId;
            }

            id = R.id.tv_video_all;
            AppCompatTextView tvVideoAll = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoAll == null) {
                break missingId;
            }

            id = R.id.tv_video_duration_title;
            AppCompatTextView tvVideoDurationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDurationTitle == null) {
                break missingId;
            }

            id = R.id.tv_video_introduction;
            AppCompatTextView tvVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 31 lookups succeeded and every
            // nested bind was called.
            id = R.id.tv_vip_state;
            TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
            if (tvVipState == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if bind is given a root of another type; for
            // the five included layouts, the nested bindings are passed rather than their
            // container views.
            return new FragmentCommonVideoAlbumBinding((RelativeLayout) rootView, buyLeftView,
                    binding_buyRight1, binding_buyRight2, clBottomAction, clBottomView, coordinator,
                    csPay, csTitle, csTop, iconPay, imgBack, imgTop, imgVideoAlbumCover,
                    imgVideoBlur, llDuration, llVideoTop, binding_payAgreement,
                    binding_priceLeftViewH, binding_priceLeftViewV, purchaseStatusStyle1,
                    purchaseStatusStyle2, rvVideoAlbum, slVipFree, tvBuyMiddleView, tvPayName,
                    tvVideoAlbumName, tvVideoAll, tvVideoDurationTitle, tvVideoIntroduction,
                    tvVideoTitle, tvVipState);
        }
        // getResourceName turns the int id into its full package:id/name form, so the message ends
        // in, for example, id/buy_right_1 in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
