/*
 * Maps each interactor key to the canonical class name of its implementation; the one entry names
 * AppInteractorImpl.
 */
package com.elrilia.mvp.config;

import com.elrilia.mvp.interactor.AppInteractorImpl;

public enum Config {

    AppInteractor(AppInteractorImpl.class.getCanonicalName()),


    ;//TODO 记得换行加分号

    private String className;

    Config(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
