/*
 * Unchecked exception that carries a failed HttpResponse, its code as status, and info text that
 * HttpErrorMsg builds from that code and the response msg.
 */
package com.gallarix.plugin_network.response;

import com.gallarix.plugin_network.excep.HttpErrorMsg;

public class AresException extends RuntimeException{

    public int status;

    public HttpResponse response;

    public String info;

    public AresException(HttpResponse httpResponse){
        this.response = httpResponse;
        this.status = response.code;
        this.info = HttpErrorMsg.getErrorMessage(this.status,this.response.msg);
    }
}
