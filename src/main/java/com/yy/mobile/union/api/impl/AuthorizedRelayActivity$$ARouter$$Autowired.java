package com.yy.mobile.union.api.impl;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * The injector that ARouter's annotation processor (arouter-compiler) writes for the
 * {@code @Autowired} field of {@link AuthorizedRelayActivity}; ARouter.inject finds it by this name.
 * Written here because the build runs no annotation processor over Kotlin sources.
 */
public class AuthorizedRelayActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        AuthorizedRelayActivity substitute = (AuthorizedRelayActivity) target;
        substitute.busName = substitute.getIntent().getExtras() == null ? substitute.busName
                : substitute.getIntent().getExtras().getString("busName", substitute.busName);
    }
}
