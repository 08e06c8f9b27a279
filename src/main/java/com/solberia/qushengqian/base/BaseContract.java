/*
 * Contracts: views report an error or completion; presenters attach to and detach from a view.
 */
package com.solberia.qushengqian.base;

public interface BaseContract {
    interface View{
        void showError();
        void complete();
    }
    interface Presenter<T>{
        void attachView(T view);
        void detachView();

    }
}
