package net.priladex.jhnjtk.util;

public class ServiceBridge extends BaseService {
    @Override
    protected Class getService0Class() {
        return DownloadService.class;
    }
}
