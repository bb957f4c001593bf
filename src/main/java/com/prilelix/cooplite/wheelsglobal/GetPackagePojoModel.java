/*
 * Gson model for one package entry with "id" and "package" keys. package is a Java keyword, so the
 * field is named _package, mapped by @SerializedName, and its accessors are getPackage1 and
 * setPackage1.
 */
package com.prilelix.cooplite.wheelsglobal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPackagePojoModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("package")
    @Expose
    private String _package;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackage1() {
        return _package;
    }

    public void setPackage1(String _package) {
        this._package = _package;
    }

}
