/*
 * Keeps sticker entries in three lists by kind: 1 material, 2 text, and anything else other. A
 * kind argument of 0, or any value besides 1, 2 and 3, means all of them, joined in the order
 * material, text, other. getInstance returns the one shared instance and empties it, so each call
 * throws away entries added through earlier references. Searches by id go through the same order
 * and stop at the first match.
 */
package org.cynefen.slideshow.sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸列表（单例）
 */
public final class StickerList {
	// 素材贴纸和文字贴纸
	List<StickerEntry> resourceStickers = new ArrayList<StickerEntry>();
	List<StickerEntry> textStickers = new ArrayList<StickerEntry>();
	
	// 其它种类的贴纸
	private final List<StickerEntry> otherStickers = new ArrayList<StickerEntry>();
	
	/**
	 * 获取单例
	 */
	public static StickerList getInstance() {
		StickerList list = StickerListHolder.instance;
		list.clear(); // 每次获取时清空
		return list;
	}
	
	/**
	 * Package-private so that StickerListHolder creates the shared instance.
	 */
	StickerList() {
	}
	
	public final void clear() {
		if (this.resourceStickers != null)
			this.resourceStickers.clear();
		if (this.textStickers != null)
			this.textStickers.clear();
		this.otherStickers.clear();
	}
	
	public final void add(final StickerEntry entry) {
		// Entries with a kind other than 1 or 2, including 0 and 3, go to otherStickers.
		if (entry.kind == 1)
		{
			if (this.resourceStickers != null)
				this.resourceStickers.add(entry);
		}
		else if (entry.kind == 2)
		{
			if (this.textStickers != null)
				this.textStickers.add(entry);
		}
		else
			this.otherStickers.add(entry);
	}
	
	/**
	 * Removes only the first entry with this id; duplicates later in the order stay.
	 */
	public final StickerEntry removeById(final int id) {
		if (this.resourceStickers != null && this.resourceStickers.size() > 0)
		{
			for (int i = 0;i < this.resourceStickers.size();i++)
			{
				if (this.resourceStickers.get(i).id == id)
					return this.resourceStickers.remove(i);
			}
		}
		if (this.textStickers != null && this.textStickers.size() > 0)
		{
			for (int i = 0;i < this.textStickers.size();i++)
			{
				if (this.textStickers.get(i).id == id)
					return this.textStickers.remove(i);
			}
		}
		if (this.otherStickers.size() > 0)
		{
			for (int i = 0;i < this.otherStickers.size();i++)
			{
				if (this.otherStickers.get(i).id == id)
					return this.otherStickers.remove(i);
			}
		}
		return null;		
	}
	
	public final StickerEntry getAt(final int index) {
		// Kind 0 indexes all three lists as one joined list.
		return getAt(index, 0);
	}
	
	public final StickerEntry getAt(int index, final int kind) {
		StickerEntry entry = null;
		if (index >= 0)
		{
			if (kind == 1)
			{
				if (this.resourceStickers != null && index < this.resourceStickers.size())
					entry = this.resourceStickers.get(index);
			}
			else if (kind == 2)
			{
				if (this.textStickers != null && index < this.textStickers.size())
					entry = this.textStickers.get(index);
			}
			else if (kind == 3)
			{
				if (index < this.otherStickers.size())
					entry = this.otherStickers.get(index);
			}
			else
			{
				// Index into the joined list. With 2 material, 3 text and 1 other entry: index 4
				// gives textStickers[2], index 5 gives otherStickers[0], and index 6 gives null.
				if (this.resourceStickers != null)
				{
					if (index < this.resourceStickers.size())
						return this.resourceStickers.get(index);
					index -= this.resourceStickers.size();
				}
				if (this.textStickers != null)
				{
					if (index < this.textStickers.size())
						return this.textStickers.get(index);
					index -= this.textStickers.size();
				}
				if (index < this.otherStickers.size())
					entry = this.otherStickers.get(index);
			}					
		}
		return entry;
	}
	
	public final StickerEntry findById(final int id) {
		if (this.resourceStickers != null && this.resourceStickers.size() > 0)
		{
			for (int i = 0;i < this.resourceStickers.size();i++)
			{
				StickerEntry item = this.resourceStickers.get(i);
				if (item.id == id)
					return item;
			}
		}
		if (this.textStickers != null && this.textStickers.size() > 0)
		{
			for (int i = 0;i < this.textStickers.size();i++)
			{
				StickerEntry item = this.textStickers.get(i);
				if (item.id == id)
					return item;
			}
		}
		if (this.otherStickers.size() > 0)
		{
			for (int i = 0;i < this.otherStickers.size();i++)
			{
				StickerEntry item = this.otherStickers.get(i);
				if (item.id == id)
					return item;
			}
		}
		return null;		
	}
	
	/**
	 * The entry with this id among those of one kind (1 material, 2 text, 3 other), or null.
	 */
	public final StickerEntry findByIdAndType(final int id, final int kind) {
		// count(kind) is read again on each pass. A kind outside 1 to 3 searches all lists through
		// the joined index.
		for (int i = 0; i < count(kind); i++) {
			StickerEntry item = getAt(i, kind);
			if (item != null && item.id == id)
				return item;
		}
		return null;
	}
	
	public final int count() {
		return count(0);
	}
	
	/**
	 * Kinds other than 1, 2 and 3 return the total of all three lists.
	 */
	public final int count(final int kind) {
		int count = 0;
		if (kind == 1)
		{
			if (this.resourceStickers != null)
				count = this.resourceStickers.size();
		}
		else if (kind == 2)
		{
			if (this.textStickers != null)
				count = this.textStickers.size();
		}
		else if (kind == 3)
			count = this.otherStickers.size();
		else
		{
			if (this.resourceStickers != null)
				count = this.resourceStickers.size();
			if (this.textStickers != null)
				count += this.textStickers.size();
			count += this.otherStickers.size();
		}
		return count;
	}
}
