package net.priladex.jhnjtk.util;

public class BaseApp extends BaseActivity {
}
