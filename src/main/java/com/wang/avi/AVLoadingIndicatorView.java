package com.wang.avi;
public class AVLoadingIndicatorView extends android.view.View { public AVLoadingIndicatorView(android.content.Context c){super(c);} public void smoothToShow(){} public void smoothToHide(){} }
