/*
 * Helpers shared by the order screen tests, all going through BackendStub.shared().
 */
package com.ralsarex.smxc.ui.activity;

import com.google.gson.JsonParser;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.stub.BackendStub;

/**
 * What the order screens' tests share: replies written as lenient JSON, and a signed-in user.
 */
final class ScreenTests {

  private ScreenTests() {
  }

  /**
   * JsonParser reads unquoted keys and single quotes, and toString writes strict JSON, so tests
   * can write replies compactly.
   */
  static void respond(String path, String lenientJson) {
    BackendStub.shared().respond(path, JsonParser.parseString(lenientJson).toString());
  }

  /** Clears the backend stand-in and signs user u1 in. */
  static void signIn() {
    BackendStub.shared().clear();
    User user = new User();
    user.setUserId("u1");
    HuijiaApplication.getInstance().setUser(user);
  }
}
