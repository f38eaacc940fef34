/*
 * Builds a fixed, ordered list of twelve special effects when it is constructed and serves them by
 * index as a ResourceProvider. Each entry carries a display name, an asset path, a shader filter
 * class name, an integer category and a drawable id, which createEffect packs into a
 * SpecialEffectRes. findByName looks up an entry by its display name.
 */
package org.cynefen.slideshow.filter.effect;

import java.util.ArrayList;
import java.util.List;

import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.lib.resource.provider.ResourceProvider;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class SpecialEffectList implements ResourceProvider {

    /**
     * The order set by the constructor is the index order seen by getResource and getEffect.
     */
    private List<SpecialEffectRes> effects = new ArrayList<SpecialEffectRes>();

    @Override
    public Resource getResource(int index)
    {
        return getEffect(index);
    }

    public SpecialEffectList()
    {
    	
    	effects.add(createEffect("Flare", "particle/flare.png", "GPUImageParticleSystemFilter", 6, R.drawable.circle));
    	effects.add(createEffect("Heart", "particle/Heart.png", "GPUImageParticleSystemFilter", 3, R.drawable.heart));
        // Entries with no particle drawable pass 0 as the image id.
        effects.add(createEffect("Music", "particle/music.png", "GPUImageSolarSystemFilter", 0, 0));
        effects.add(createEffect("Lip", "particle/Lip.png", "GPUImageParticleSystemFilter", 5, R.drawable.lips));
        effects.add(createEffect("Vintage", "particle/vintage.png", "GPUImageGrayToColorFilter", 0, 0));
        effects.add(createEffect("Star", "particle/Star.png", "GPUImageParticleSystemFilter", 4, R.drawable.start4));
        effects.add(createEffect("Ghost", "particle/Ghost.png", "GPUImageZoomFilter", 0, 0));
        effects.add(createEffect("SnowFlake", "particle/SnowFlake.png", "GPUImageSnowSystemFilter", 0, 0));
        effects.add(createEffect("Horror", "particle/Horror.png", "GPUImageZoomFilter", 1, 0));
        effects.add(createEffect("Heart Fly", "particle/Heart_Fly.png", "GPUImageParticleSystemFilter", 2, R.drawable.heart_fly));
        effects.add(createEffect("Rose", "particle/Rose.png", "GPUImageParticleSystemFilter", 0, R.drawable.rose));
        effects.add(createEffect("Mirror", "particle/Mirror.png", "GPUImageMirrorFilter", 1, 0));
    }

    /**
     * Maps the arguments onto SpecialEffectRes fields: text becomes the file name, shader the
     * name, type the category and image the subType. Every entry is of kind ASSERT, so loadBitmap
     * reads it from the asset path.
     */
    private static SpecialEffectRes createEffect(String text, String resPath, String shader, int type, int image)
    {
        SpecialEffectRes effect = new SpecialEffectRes();
        effect.setFileName(text);
        effect.setPath(resPath);
        effect.setKind(ResourceType.ASSERT);
        effect.setName(shader);
        effect.setCategory(type);
        effect.setSubType(image);
        
        return effect;
    }
    /**
     * 获取所有特效的个数
     */
    @Override
    public int getCount()
    {
        return effects.size();
    }

    public SpecialEffectRes getEffect(int index)
    {
        // An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
        return effects.get(index);
    }

    public SpecialEffectRes findByName(String name)
    {
        for (int i = 0; i < effects.size(); i++)
        {
            SpecialEffectRes r = effects.get(i);
            // The match on the display name is exact and case-sensitive, so "Heart Fly" matches
            // but "heart fly" does not. The first match wins, and no match returns null. A null
            // name throws NullPointerException from compareTo.
            if (r.getFileName().compareTo(name) == 0)
                return r;
        }

        return null;
    }

}
