/*
 * Holds the promoter's size-band answer, one option field with values "1" to "4" bound to four
 * checkboxes on the IdProm_3 page. A tab_index of 0 is the main record; a positive one also ties
 * validar to row tab_index-1 of CBData.ListaCoop.
 */
package fme;

class CBRegisto_Dimensao extends CBRegisto {

  @Override
  public String getPagina() {
    return "IdProm_3";
  }

  Frame_IdProm_3 IdProm_3 = null;
  int tab_index = 0;

  CBRegisto_Dimensao() {
    IdProm_3 = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    if (IdProm_3 == null) return;
    initialize();
  }

  CBRegisto_Dimensao(Frame_IdProm_3 pagina, int idx) {
    IdProm_3 = pagina;
    tab_index = idx;
    initialize();
  }

  void initialize() {
    this.tag = "Dimensao";
    started = true;
    String opt_vl[] = new String[] {"1","2","3","4"};
    CHCampo_Opt opt_dim = new CHCampo_Opt("dimensao",opt_vl,this);
    opt_dim.addComponent(IdProm_3.getJCheckBox_Micro());
    opt_dim.addComponent(IdProm_3.getJCheckBox_Pequena());
    opt_dim.addComponent(IdProm_3.getJCheckBox_Media());
    opt_dim.addComponent(IdProm_3.getJCheckBox_NaoPME());
    opt_dim.dummy = IdProm_3.jCheckBox_DimensaoClear;
    Campos.add(opt_dim);
  }

  CHValid_Grp validar(CHValid_Grp err_list, String cp) {

    String titulo = "Escalão dimensional do Promotor";
    if (cp.length() > 0) {
      titulo = titulo + cp;
    }

    if (err_list == null) err_list = new CHValid_Grp(this,titulo);
    
    this.extract();

    // For a positive tab_index, a record with nothing filled in passes with no messages; the main
    // record is always checked.
    if (this.isEmpty() && tab_index > 0) return err_list;
   
    if (this.getByName("dimensao").isEmpty()) {
      err_list.add_msg(new CHValid_Msg("dimensao","Dimensão - %o"));
    } else if (this.tab_index > 0) {
        // Example: tab_index 2 reads row 1. A blank list value skips the comparison; otherwise it
        // must equal the chosen value.
        String dim = CBData.ListaCoop.getColValue("dimensao", tab_index-1);
        if(!dim.equals("") && !dim.equals(this.getByName("dimensao").v)) {
           err_list.add_msg(new CHValid_Msg("dimensao","Dimensão - difere da seleccionada na Lista de Empresas"));
        }
    }

    return err_list;
  }

}
