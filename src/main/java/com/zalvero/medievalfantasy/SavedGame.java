package com.zalvero.medievalfantasy;

import com.google.gson.annotations.SerializedName;

/**
 * Saved Game
 */
public class SavedGame
{
     /**
     * SavedGame item Name
     */
    @SerializedName("uniqueName")
    private String mUniqueName;
 
    /**
     * SavedGame item Data
     */
    @SerializedName("data")
    private String mData;
 
    /**
     * SavedGame item Id
     */
    @SerializedName("id")
    private String mId;
 
    /**
     * SavedGame constructor
     */
    public SavedGame()
    {
    	// Name and id start null. A JSON object without a data key keeps "nothing" when Gson uses
    	// this constructor.
    	mData = "nothing";
    }
 
    /**
     * Initializes a new SavedGame item
     * @param uniqueName
     *            The item Name
     * @param data
     *            The item Data
     * @param id
     *            The item Id
     */
    public SavedGame(String uniqueName, String data, String id)
    {
    	// The setters are final, so a subclass cannot change what runs during construction.
    	setUniqueName(uniqueName);
        setData(data);
        setId(id);
    }

	@Override
    public String toString()
    {
        // Returns null when no unique name is set.
        return getUniqueName();
    }
 
    /**
     * Returns the item Name
     */
    public String getUniqueName()
    {
        return mUniqueName;
    }
 
    /**
     * Sets the item Name
     * 
     * @param uniqueName
     *            name to set
     */
    public final void setUniqueName(String uniqueName)
    {
        mUniqueName = uniqueName;
    }
 
    /**
     * Returns the item Data
     */
    public String getData()
    {
        return mData;
    }
 
    /**
     * Sets the item Data
     * 
     * @param data
     *            data to set
     */
    public final void setData(String data)
    {
        mData = data;
    }
 
    /**
     * Returns the item Id
     */
    public String getId()
    {
        return mId;
    }
 
    /**
     * Sets the item Id
     * 
     * @param id
     *            id to set
     */
    public final void setId(String id)
    {
        mId = id;
    }
 
    @Override
    public boolean equals(Object o) {
            // Equality uses the unique name only, so data and id are ignored. Two items with null
            // names are equal.
            return o instanceof SavedGame && (mUniqueName == null
                    ? ((SavedGame) o).mUniqueName == null
                    : mUniqueName.equals(((SavedGame) o).mUniqueName));
    }

    @Override
    public int hashCode() {
            return mUniqueName == null ? 0 : mUniqueName.hashCode();
    }

}
