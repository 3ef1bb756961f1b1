/*
 * Contract for a view that fills itself from a data model and releases it.
 */
package cn.belriria.core.views;

public interface IDataBind<DataModel> {
    public void unbind();

    public void bind(DataModel data);
}
