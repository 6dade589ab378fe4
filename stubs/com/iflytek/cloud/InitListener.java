// Stand-in for iFlytek's InitListener (com.iflytek.cloud), written for this project.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
