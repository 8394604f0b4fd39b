/*
 * Owns the game's textures, fonts and sounds and loads them to the graphics device per screen
 * group. The constructor registers itself with GameObjects, sets the asset folders, creates six
 * atlases, cuts every region and both fonts from their asset files, then loads the fonts at once.
 * The splash, menu, game and effects atlases each have a load and unload pair: load packs the
 * atlas with a BlackPawn builder and uploads it once per flag, and unload releases it and clears
 * the flag. Sounds are made by loadMenuResources, so they stay null until a menu load has run.
 */
package com.ixletro.swipesoccer.app.resources;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ManagerBase;
import com.ixletro.swipesoccer.app.data.GameOptions;
import com.ixletro.swipesoccer.app.utils.LogUtils;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class ResourceManager extends ManagerBase {
	/**
	 * Null until loadMenuResources first runs; after that the same instances are kept for the rest
	 * of the manager's life.
	 */
	public Sound ballHitSound;
	public Sound goalSound;
	public Sound buttonClick;
	public Sound whistleSound;
	public Sound matchAmbience;
	
	/*
	 * Loaded and unloaded flags
	 */
	private boolean gameResourcesLoaded = false;
	private boolean splashResourcesLoaded = false;
	private boolean menuResourcesLoaded = false;
	private boolean effectsResourcesLoaded = false;
	/**
	 * Set by loadFonts; no method here clears it, so fonts are loaded only once.
	 */
	private boolean fontsloaded = false;
	
	/*
	 * Texture atlases
	 */
	private BuildableBitmapTextureAtlas splashTextureAtlas;
	/**
	 * Holds the grass and mud grounds, the shadow, the select ring, the player sheet and the ball,
	 * so these all share one build and one unload.
	 */
	private BuildableBitmapTextureAtlas gameTextureAtlas;
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas effectsTextureAtlas;
	
	/**
	 * Plain atlases that the two fonts draw their glyphs into; loadFonts loads them directly, with
	 * no build step.
	 */
	private BitmapTextureAtlas mainFontAtlas, secondaryFontAtlas;
	
	
	/*
	 * Actual texture regions
	 */
	public TextureRegion ixletroLogoTexture;
	public TextureRegion andengineLogoTexture;
	public TextureRegion groundTexture;
	public TextureRegion mudGroundTexture;
	public TextureRegion playerShadowTexture;
	public TextureRegion playerSelectTexture;
	public TextureRegion menuTexture;
	public TextureRegion startGameTexture;
	public TextureRegion buttonRegion;
	public TextureRegion arrowRegion;
	public TextureRegion lockRegion;
	
	public TextureRegion whiteDotTexture;
	public TextureRegion whiteRoundedRectTexture;
	
	/**
	 * The player sheet is split into 7 columns by 4 rows, giving 28 frames, and the ball strip
	 * into 3 by 1, giving 3 frames.
	 */
	public TiledTextureRegion playerTexture;
	public TiledTextureRegion ballTexture;
	
	/**
	 * chalkFont is size 20 on the 256 square atlas; toastFont is size 60 with a stroke on the 512
	 * square atlas.
	 */
	public IFont chalkFont,  toastFont;
	
	//-------------------------------------------------------------
	public ResourceManager(GameObjects gameObjects) {
		super(gameObjects);
		// Registers itself before any loading, so scenes can reach the resources through
		// GameObjects.
		gameObjects.setResourceManager(this);
		
		//Setup asset path
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Must come before every createFromAsset below, which resolves file names relative to
		// these folders.
		FontFactory.setAssetBasePath("fonts/");
		
		
		//create textures
		splashTextureAtlas = new BuildableBitmapTextureAtlas(gameObjects.getTextureManager(), GameOptions.SPLASH_TEXTURE_ATLAS_SIZE, GameOptions.SPLASH_TEXTURE_ATLAS_SIZE, TextureOptions.BILINEAR);
		gameTextureAtlas = new BuildableBitmapTextureAtlas(gameObjects.getTextureManager(), GameOptions.GAME_TEXTURE_ATLAS_SIZE, GameOptions.GAME_TEXTURE_ATLAS_SIZE,  TextureOptions.BILINEAR);
		menuTextureAtlas = new BuildableBitmapTextureAtlas(gameObjects.getTextureManager(), GameOptions.MENU_TEXTURE_ATLAS_SIZE, GameOptions.MENU_TEXTURE_ATLAS_SIZE,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The effects atlas size is fixed at 2048 square here, not taken from GameOptions like the
		// other three.
		effectsTextureAtlas = new BuildableBitmapTextureAtlas(gameObjects.getTextureManager(), 2048, 2048,  TextureOptions.BILINEAR);
		mainFontAtlas = new BitmapTextureAtlas(gameObjects.getTextureManager(), 256, 256,  TextureOptions.BILINEAR);
		secondaryFontAtlas = new BitmapTextureAtlas(gameObjects.getTextureManager(), 512, 512,  TextureOptions.BILINEAR);
		
		//create non-tiled texture regions
		
		//splash
		ixletroLogoTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, gameObjects.getGameActivity(), "ixletro_logo.png");
		// A region on a buildable atlas gets its place only when the matching load method calls
		// build, so sprites made from these regions must wait for that load.
		andengineLogoTexture =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, gameObjects.getGameActivity(), "andengine_logo.png");
		
		//game (non tiled)
		groundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, gameObjects.getGameActivity(), "grass_ground.png");
		mudGroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, gameObjects.getGameActivity(), "mud_ground.png");
		playerShadowTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, gameObjects.getGameActivity(), "player_shadow.png");
		playerSelectTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, gameObjects.getGameActivity(), "player_select_ring1.png");
		
		//menu (non tiled)
		menuTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, gameObjects.getGameActivity(), "menu1.png");
		startGameTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, gameObjects.getGameActivity(), "menu2.png");
		buttonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, gameObjects.getGameActivity(), "button.png");
		arrowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, gameObjects.getGameActivity(), "arrow.png");
		lockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, gameObjects.getGameActivity(), "lock.png");
		
		//effects (non tiled)
		whiteDotTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(effectsTextureAtlas, gameObjects.getGameActivity(), "white_dot.png");
		
		
		//create tiled texture regions
		playerTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, gameObjects.getGameActivity(), "player_sheet_4_60.png", 7, 4);
		ballTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, gameObjects.getGameActivity(), "ball_rolling.png", 3, 1);
		
		//create fonts
		chalkFont = FontFactory.createFromAsset(gameObjects.getFontManager(), mainFontAtlas, gameObjects.getGameActivity().getAssets(), "poster.ttf", 20, true, Color.WHITE.getARGBPackedInt());
		toastFont =  FontFactory.createFromAsset(gameObjects.getFontManager(), secondaryFontAtlas, gameObjects.getGameActivity().getAssets(), "poster.ttf", 60, true, Color.WHITE.getARGBPackedInt());
		// This stroked font replaces the plain one assigned just above, so toastFont ends up white
		// with a 2 px black outline; both are made on secondaryFontAtlas.
		toastFont =  FontFactory.createStrokeFromAsset(gameObjects.getFontManager(), secondaryFontAtlas, gameObjects.getGameActivity().getAssets(), "poster.ttf", 
				60, true, Color.WHITE.getABGRPackedInt(), 2f, Color.BLACK.getABGRPackedInt(), false);
		
		
		// Fonts are loaded right away, unlike the atlases, which wait for their own load methods.
		loadFonts();
		
	}
	
	public void loadSplashResources() {
		// The flag turns repeated calls into no-ops until unloadSplashResources clears it.
		if(!splashResourcesLoaded) {
			try {
				// BlackPawn packing with border spacing 0, source spacing 1 and source padding 0,
				// leaving one pixel between packed images.
				splashTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
				
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				e.printStackTrace();
				// A packing failure, such as the images not fitting the atlas size, ends the whole
				// process with status 1.
				System.exit(1);
			}
		
			// Build only lays out the regions; load uploads the atlas so they can be drawn.
			splashTextureAtlas.load();
			splashResourcesLoaded = true;
		}
	}
	
	public void unloadSplashResources() {
		// Unloads without checking the flag; clearing the flag lets the next load call build and
		// load again.
		splashTextureAtlas.unload();
		splashResourcesLoaded = false;
	}
	
	public void loadFonts() {
		if(!fontsloaded) {
			mainFontAtlas.load();
			chalkFont.load();
			
			secondaryFontAtlas.load();
			toastFont.load();
			
			fontsloaded = true;
		}
	}
	
	public void loadMenuResources()  {
		//load menu textures
		
		if(!menuResourcesLoaded) {
			
			try {
				// Same packing as the splash atlas; this atlas differs only in its
				// premultiplied-alpha texture options.
				menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
				
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				e.printStackTrace();
				System.exit(1);
			}
			
			menuTextureAtlas.load();
			
			//load sound files
			SoundFactory.setAssetBasePath("mfx/");
			// The sounds are made once; loading the menu again keeps them.
			if (matchAmbience == null) try {
			    	// matchAmbience is the last sound made, so the guard skips this block only
			    	// when all five succeeded; if one throws, the next menu load recreates all of
			    	// them.
			    	ballHitSound = SoundFactory.createSoundFromAsset(gameObjects.getGameEngine().getSoundManager(),gameObjects.getGameActivity() , "soccer_kick3.ogg");
			    	goalSound = SoundFactory.createSoundFromAsset(gameObjects.getGameEngine().getSoundManager(), gameObjects.getGameActivity(), "goal_cheer1.ogg");
			    	buttonClick = SoundFactory.createSoundFromAsset(gameObjects.getGameEngine().getSoundManager(), gameObjects.getGameActivity(), "button1.ogg");
			    	whistleSound = SoundFactory.createSoundFromAsset(gameObjects.getGameEngine().getSoundManager(), gameObjects.getGameActivity(), "whistle3.ogg");
			    	matchAmbience = SoundFactory.createSoundFromAsset(gameObjects.getGameEngine().getSoundManager(), gameObjects.getGameActivity(), "match_ambience2.ogg");
	        } catch (final IOException e) {
	                Debug.e("ResourceManager", e);
	                // A missing or unreadable sound is reported as fatal, and the menu flag is
	                // still set below.
	                LogUtils.fatalError(e.getMessage());
	       }
			
			menuResourcesLoaded = true;
		}
	}
	
	public void unloadMenuResources() {
		menuTextureAtlas.unload();
		menuResourcesLoaded = false;
	}
	
	public void loadGameResources() {
		
		if(!gameResourcesLoaded) {
			try {
				// Unlike the other atlases, the game atlas also pads each source by one pixel, on
				// top of the one-pixel spacing.
				gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));	
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				e.printStackTrace();
				System.exit(1);
			}
			
			gameTextureAtlas.load();
			gameResourcesLoaded = true;
		}
	}
	
	public void unloadGameResources() {
		gameTextureAtlas.unload();
		gameResourcesLoaded = false;
	}
	
	public void loadEffectsResources() {
		
		if(!effectsResourcesLoaded) {
			
			try {
				// Among the regions made in the constructor, only the white dot is on this atlas.
				effectsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
				
			} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				e.printStackTrace();
				System.exit(1);
			}
		
			effectsTextureAtlas.load();
			effectsResourcesLoaded = true;
		}
	}
	
	public void unloadEffectsResources() {
		effectsTextureAtlas.unload();
		effectsResourcesLoaded = false;
	}
}
