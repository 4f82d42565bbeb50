package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;
import app.wlan.suggestions.inject.SuggestionPresenter;
import app.wlan.suggestions.inject.SuggestionViewModel;
import brivivik.improvement.model.BriviVikNodeState;

/**
 * One WLAN test suggestion. SuggestionPresenter sets the node state before the fragment is added;
 * it travels in the arguments and is handed to the injected view model once injection has run.
 */
public abstract class BriviVikSuggestionBaseView extends BaseView {

    public static final String ARG_SUGGESTION = "suggestion";

    public void setSuggestion(BriviVikNodeState model) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_SUGGESTION, model);
        setArguments(arguments);
    }

    public abstract SuggestionViewModel getSuggestionProvider();

    public abstract SuggestionPresenter getNavigator();

    public abstract int getLayoutId();

    public BriviVikNodeState getSuggestion() {
        return getSuggestionProvider().getModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model outlives a recreated fragment and then already holds the state.
        if (getSuggestionProvider().getModel() == null && getArguments() != null) {
            getSuggestionProvider().setModel((BriviVikNodeState) getArguments().getSerializable(ARG_SUGGESTION));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public ActionButtonConfig buildModel() {
        return new ActionButtonConfig.ActionButtonConfigBuilder(getSuggestion().getNodeName())
                .cancelListener(v -> getNavigator().onHide(getFragmentManager()))
                .build();
    }
}
