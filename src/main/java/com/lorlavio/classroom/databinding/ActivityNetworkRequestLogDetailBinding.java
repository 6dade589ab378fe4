/*
 * Binds the network request log detail layout to typed view references so a screen can fill its
 * cards without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view tree to bind. Both paths end in bind, which looks up every
 * required view by id and builds the instance through the private constructor. All view fields are
 * final and set once, so a binding always refers to one view tree. If any required id is absent,
 * bind throws instead of returning a partial binding.
 */
package com.lorlavio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavio.classroom.R;

/**
 * 网络请求日志详情页面View Binding类
 */
public final class ActivityNetworkRequestLogDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
     * as the ConstraintLayout that bind cast it to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The card and text fields are public so the owning screen reads them directly; bind
     * guarantees each one is non-null once the binding exists.
     */
    @NonNull
    public final CardView cardBasic;

    @NonNull
    public final CardView cardCurl;

    @NonNull
    public final CardView cardError;

    @NonNull
    public final CardView cardHeaders;

    @NonNull
    public final CardView cardParams;

    @NonNull
    public final CardView cardResponse;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvBasicTitle;

    @NonNull
    public final AppCompatTextView tvCopyCurl;

    @NonNull
    public final AppCompatTextView tvCurlContent;

    @NonNull
    public final AppCompatTextView tvCurlTitle;

    @NonNull
    public final AppCompatTextView tvDurationDetail;

    @NonNull
    public final AppCompatTextView tvErrorContent;

    @NonNull
    public final AppCompatTextView tvErrorTitle;

    @NonNull
    public final AppCompatTextView tvHeadersContent;

    @NonNull
    public final AppCompatTextView tvHeadersTitle;

    @NonNull
    public final AppCompatTextView tvMethodDetail;

    @NonNull
    public final AppCompatTextView tvPageDetail;

    @NonNull
    public final AppCompatTextView tvParamsContent;

    @NonNull
    public final AppCompatTextView tvParamsTitle;

    @NonNull
    public final AppCompatTextView tvResponseContent;

    @NonNull
    public final AppCompatTextView tvResponseTitle;

    @NonNull
    public final AppCompatTextView tvStatusDetail;

    @NonNull
    public final AppCompatTextView tvUrlDetail;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor only stores references and does no lookup.
     */
    private ActivityNetworkRequestLogDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardBasic,
            @NonNull CardView cardCurl,
            @NonNull CardView cardError,
            @NonNull CardView cardHeaders,
            @NonNull CardView cardParams,
            @NonNull CardView cardResponse,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvBasicTitle,
            @NonNull AppCompatTextView tvCopyCurl,
            @NonNull AppCompatTextView tvCurlContent,
            @NonNull AppCompatTextView tvCurlTitle,
            @NonNull AppCompatTextView tvDurationDetail,
            @NonNull AppCompatTextView tvErrorContent,
            @NonNull AppCompatTextView tvErrorTitle,
            @NonNull AppCompatTextView tvHeadersContent,
            @NonNull AppCompatTextView tvHeadersTitle,
            @NonNull AppCompatTextView tvMethodDetail,
            @NonNull AppCompatTextView tvPageDetail,
            @NonNull AppCompatTextView tvParamsContent,
            @NonNull AppCompatTextView tvParamsTitle,
            @NonNull AppCompatTextView tvResponseContent,
            @NonNull AppCompatTextView tvResponseTitle,
            @NonNull AppCompatTextView tvStatusDetail,
            @NonNull AppCompatTextView tvUrlDetail) {
        this.rootView = rootView;
        this.cardBasic = cardBasic;
        this.cardCurl = cardCurl;
        this.cardError = cardError;
        this.cardHeaders = cardHeaders;
        this.cardParams = cardParams;
        this.cardResponse = cardResponse;
        this.toolbar = toolbar;
        this.tvBasicTitle = tvBasicTitle;
        this.tvCopyCurl = tvCopyCurl;
        this.tvCurlContent = tvCurlContent;
        this.tvCurlTitle = tvCurlTitle;
        this.tvDurationDetail = tvDurationDetail;
        this.tvErrorContent = tvErrorContent;
        this.tvErrorTitle = tvErrorTitle;
        this.tvHeadersContent = tvHeadersContent;
        this.tvHeadersTitle = tvHeadersTitle;
        this.tvMethodDetail = tvMethodDetail;
        this.tvPageDetail = tvPageDetail;
        this.tvParamsContent = tvParamsContent;
        this.tvParamsTitle = tvParamsTitle;
        this.tvResponseContent = tvResponseContent;
        this.tvResponseTitle = tvResponseTitle;
        this.tvStatusDetail = tvStatusDetail;
        this.tvUrlDetail = tvUrlDetail;
    }

    /**
     * Returns the same root on every call; this is the view to place on screen or add to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root on
     * screen or in a parent itself.
     */
    @NonNull
    public static ActivityNetworkRequestLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because the root is added to it
     * directly.
     */
    @NonNull
    public static ActivityNetworkRequestLogDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the inflater returns the layout root itself
        // rather than the parent; passing parent still lets the root's layout parameters be
        // generated from it.
        View root = inflater.inflate(R.layout.activity_network_request_log_detail, parent, false);
        // Attaching by hand after inflation keeps the layout root as the bind target whether or
        // not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and returns a binding only when all
     * twenty-four are found; the first missing id stops the scan.
     */
    @NonNull
    public static ActivityNetworkRequestLogDetailBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; it is assigned before each lookup, so after a
        // break it names exactly the view that was not found.
        int id;
        // A labeled block used as a single exit: every failed lookup breaks out to the shared
        // error path below, while success returns from inside. Reaching the code after the block
        // therefore always means a view is missing.
        missingId: {
            id = R.id.card_basic;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // carries the id; the result takes the declared type of the local variable.
            CardView cardBasic = ViewBindings.findChildViewById(rootView, id);
            if (cardBasic == null) {
                break missingId;
            }

            id = R.id.card_curl;
            CardView cardCurl = ViewBindings.findChildViewById(rootView, id);
            if (cardCurl == null) {
                break missingId;
            }

            id = R.id.card_error;
            CardView cardError = ViewBindings.findChildViewById(rootView, id);
            if (cardError == null) {
                break missingId;
            }

            id = R.id.card_headers;
            CardView cardHeaders = ViewBindings.findChildViewById(rootView, id);
            if (cardHeaders == null) {
                break missingId;
            }

            id = R.id.card_params;
            CardView cardParams = ViewBindings.findChildViewById(rootView, id);
            if (cardParams == null) {
                break missingId;
            }

            id = R.id.card_response;
            CardView cardResponse = ViewBindings.findChildViewById(rootView, id);
            if (cardResponse == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_basic_title;
            AppCompatTextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicTitle == null) {
                break missingId;
            }

            id = R.id.tv_copy_curl;
            AppCompatTextView tvCopyCurl = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyCurl == null) {
                break missingId;
            }

            id = R.id.tv_curl_content;
            AppCompatTextView tvCurlContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurlContent == null) {
                break missingId;
            }

            id = R.id.tv_curl_title;
            AppCompatTextView tvCurlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCurlTitle == null) {
                break missingId;
            }

            id = R.id.tv_duration_detail;
            AppCompatTextView tvDurationDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationDetail == null) {
                break missingId;
            }

            id = R.id.tv_error_content;
            AppCompatTextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorContent == null) {
                break missingId;
            }

            id = R.id.tv_error_title;
            AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            id = R.id.tv_headers_content;
            AppCompatTextView tvHeadersContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadersContent == null) {
                break missingId;
            }

            id = R.id.tv_headers_title;
            AppCompatTextView tvHeadersTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadersTitle == null) {
                break missingId;
            }

            id = R.id.tv_method_detail;
            AppCompatTextView tvMethodDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodDetail == null) {
                break missingId;
            }

            id = R.id.tv_page_detail;
            AppCompatTextView tvPageDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPageDetail == null) {
                break missingId;
            }

            id = R.id.tv_params_content;
            AppCompatTextView tvParamsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvParamsContent == null) {
                break missingId;
            }

            id = R.id.tv_params_title;
            AppCompatTextView tvParamsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvParamsTitle == null) {
                break missingId;
            }

            id = R.id.tv_response_content;
            AppCompatTextView tvResponseContent = ViewBindings.findChildViewById(rootView, id);
            if (tvResponseContent == null) {
                break missingId;
            }

            id = R.id.tv_response_title;
            AppCompatTextView tvResponseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResponseTitle == null) {
                break missingId;
            }

            id = R.id.tv_status_detail;
            AppCompatTextView tvStatusDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDetail == null) {
                break missingId;
            }

            id = R.id.tv_url_detail;
            AppCompatTextView tvUrlDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvUrlDetail == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout; a root of another type passes every lookup but
            // fails here with a ClassCastException.
            return new ActivityNetworkRequestLogDetailBinding((ConstraintLayout) rootView, cardBasic, cardCurl,
                    cardError, cardHeaders, cardParams, cardResponse, toolbar, tvBasicTitle, tvCopyCurl,
                    tvCurlContent, tvCurlTitle, tvDurationDetail, tvErrorContent, tvErrorTitle, tvHeadersContent,
                    tvHeadersTitle, tvMethodDetail, tvPageDetail, tvParamsContent, tvParamsTitle, tvResponseContent,
                    tvResponseTitle, tvStatusDetail, tvUrlDetail);
        }
        // Turns the numeric id into its full resource name. For example, if the layout lacks
        // tv_copy_curl, the first eight lookups succeed, id holds R.id.tv_copy_curl, and the
        // message ends with the app package followed by ":id/tv_copy_curl".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull contract of the fields: a binding is never built with a
        // null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
